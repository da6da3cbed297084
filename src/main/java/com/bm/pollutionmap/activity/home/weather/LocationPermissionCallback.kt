/*
 * On grant it posts an Event with code 1127202 on the default EventBus for subscribers, whether or
 * not all permissions were granted; denial does nothing.
 */
package com.bm.pollutionmap.activity.home.weather

import com.bm.pollutionmap.util.event.Event
import com.hjq.permissions.OnPermissionCallback
import org.greenrobot.eventbus.EventBus

class LocationPermissionCallback : OnPermissionCallback{
    override fun onGranted(permissions: List<String>, all: Boolean) {
        EventBus.getDefault().post(Event<Any>(1127202))
    }

    override fun onDenied(permissions: List<String>, never: Boolean) {

    }
}
