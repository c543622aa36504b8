/*
 * Host-activity callback; HomeFragment2 passes its choices as the strings "1" to "4".
 */
package com.jalmerex.ruregions;

public interface ItemSelectionListener {

    public void onResult(String itemIndex);
    
}
