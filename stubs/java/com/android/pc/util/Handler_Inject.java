// Stand-in for the old IOC framework's Handler_Inject (com.android.pc.util), which no registry here serves: sets the
// @InjectView fields of an owner from its view and binds the listeners named by their binders.
package com.android.pc.util;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import com.android.pc.ioc.inject.InjectBinder;
import com.android.pc.ioc.inject.InjectView;
import com.android.pc.ioc.view.listener.OnClick;
import com.android.pc.ioc.view.listener.OnCompoundChecked;
import com.android.pc.ioc.view.listener.OnRadioChecked;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class Handler_Inject {

    private Handler_Inject() {
    }

    public static void injectFragment(Object owner, View root) {
        for (Class<?> type = owner.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                InjectView inject = field.getAnnotation(InjectView.class);
                if (inject == null) {
                    continue;
                }
                int id = inject.value() != 0 ? inject.value()
                        : root.getResources().getIdentifier(field.getName(), "id", root.getContext().getPackageName());
                View view = root.findViewById(id);
                try {
                    field.setAccessible(true);
                    field.set(owner, view);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
                if (view != null) {
                    for (InjectBinder binder : inject.binders()) {
                        bind(owner, view, binder);
                    }
                }
            }
        }
    }

    private static void bind(Object owner, View view, InjectBinder binder) {
        for (Class<?> listener : binder.listeners()) {
            if (listener == OnClick.class) {
                Method method = find(owner, binder.method(), View.class);
                view.setOnClickListener(v -> call(method, owner, v));
            } else if (listener == OnRadioChecked.class) {
                Method method = find(owner, binder.method(), RadioGroup.class, int.class);
                ((RadioGroup) view).setOnCheckedChangeListener((group, checkedId) -> call(method, owner, group, checkedId));
            } else if (listener == OnCompoundChecked.class) {
                Method method = find(owner, binder.method(), CompoundButton.class, boolean.class);
                ((CompoundButton) view).setOnCheckedChangeListener((button, checked) -> call(method, owner, button, checked));
            }
        }
    }

    private static Method find(Object owner, String name, Class<?>... parameters) {
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Method method = type.getDeclaredMethod(name, parameters);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException ignored) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("No method " + name + " for an injected listener in " + owner.getClass());
    }

    private static void call(Method method, Object owner, Object... args) {
        try {
            method.invoke(owner, args);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
        }
    }
}
