/*
 * Sorts region items by growth, largest first; each item must be a Region, and its growth value
 * must convert through Integer.valueOf.
 */
package com.jalmerex.ruregions;

import java.util.Comparator;

class GrowthComparator implements Comparator {

  		final StatPageFragment owner;

        GrowthComparator(StatPageFragment owner) {
        	this.owner = owner;
        }

        @Override
        public int compare(Object o1, Object o2) {
        	ListItem r1 = (ListItem) o1;
        	ListItem r2 = (ListItem) o2;
        	return this.compareByGrowth(r1, r2);
        }


        public int compareByGrowth (ListItem r1, ListItem r2) {
        	Region reg1= (Region)r1;
        	Region reg2= (Region)r2;

        	// The swapped arguments give descending order: growth 3 against 7 yields
        	// Integer.compare(7, 3) = 1, so 7 comes first.
        	return Integer.compare(Integer.valueOf(reg2.growth), Integer.valueOf(reg1.growth));
		}

  	}
