// Stand-in for the old IOC framework's OnCompoundChecked (com.android.pc.ioc), which no registry here serves: names a CompoundButton check change, to method(CompoundButton, boolean) in an InjectBinder.
package com.android.pc.ioc.view.listener;

public final class OnCompoundChecked {
    private OnCompoundChecked() {
    }
}
