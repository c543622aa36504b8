/*
 * Sorts region items by area, largest first; every item must be a Region whose area text parses as
 * an integer.
 */
package com.jalmerex.ruregions;

import java.util.Comparator;

class AreaComparator implements Comparator {

  		final StatPageFragment owner;

        AreaComparator(StatPageFragment owner) {
        	this.owner = owner;
        }

        @Override
        public int compare(Object o1, Object o2) {
        	ListItem r1 = (ListItem) o1;
        	ListItem r2 = (ListItem) o2;
        	return this.compareByArea(r1, r2);
        }


        public int compareByArea (ListItem r1, ListItem r2) {
        	Region reg1= (Region)r1;
        	Region reg2= (Region)r2;

        	// Arguments are swapped to get descending order: areas 10 and 20 give
        	// Integer.compare(20, 10) = 1, so the larger area sorts first.
        	return Integer.compare(Integer.valueOf(reg2.area), Integer.valueOf(reg1.area));
		}

  	}
