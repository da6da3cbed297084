// Stand-in for Android-PickerView's IPickerViewData (com.contrarywind.interfaces), which no registry here serves.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    /** The text a picker shows for the item. */
    String getPickerViewText();
}
