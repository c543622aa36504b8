/*
 * Stand-in for the open and close listener of a search view library that no registry here serves;
 * see MaterialSearchView.
 */
package com.miguelcatalan.materialsearchview;

public interface k {

    /**
     * Called when the search view is shown.
     */
    void a();

    /**
     * Called when the search view is closed.
     */
    void b();
}
