// Stand-in for the old IOC framework's OnClick (com.android.pc.ioc), which no registry here serves: names a click, to method(View) in an InjectBinder.
package com.android.pc.ioc.view.listener;

public final class OnClick {
    private OnClick() {
    }
}
