// Stand-in for Android-PickerView's wheel (not served): told when the user moves a wheel.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
