/*
 * Stand-in for the query listener of a search view library that no registry here serves; see
 * MaterialSearchView.
 */
package com.miguelcatalan.materialsearchview;

public interface h {

    /**
     * Called when the query is submitted; returns whether the listener handled it.
     */
    boolean a(String query);

    /**
     * Called on each change of the query text.
     */
    boolean b(String newText);
}
