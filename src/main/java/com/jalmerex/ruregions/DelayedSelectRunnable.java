/*
 * Deferred task that shows the drawer section stored in the activity at the moment it runs.
 */
package com.jalmerex.ruregions;

class DelayedSelectRunnable implements Runnable {
    final DrawerItemClickListener parent;

    DelayedSelectRunnable(DrawerItemClickListener listener) {
        parent = listener;
    }

    @Override
    public void run() {
        parent.activity.showSection(parent.activity.lastSection);
    }
}
