/*
 * Callback that receives a single string result through onResult.
 */
package com.jalmerex.ruregions;

public interface StringCallback
{
	void onResult(String value);
}
