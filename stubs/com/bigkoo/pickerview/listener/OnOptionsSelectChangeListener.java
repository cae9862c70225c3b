// Stand-in for Android-PickerView (com.contrarywind), no registry serves it: the wheel change listener.
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
