// Stand-in for the old IOC framework's OnRadioChecked (com.android.pc.ioc), which no registry here serves: names a RadioGroup check change, to method(RadioGroup, int) in an InjectBinder.
package com.android.pc.ioc.view.listener;

public final class OnRadioChecked {
    private OnRadioChecked() {
    }
}
