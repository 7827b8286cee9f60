// Small working replacement of Android-PickerView's IPickerViewData: written from the app's
// calls; an item that gives OptionsPickerView the text to show for it.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
