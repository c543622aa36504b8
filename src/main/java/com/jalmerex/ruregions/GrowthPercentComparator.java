/*
 * Sorts region items by growth percent, largest first; each item must be a Region, and
 * growthPercent must convert through Integer.valueOf.
 */
package com.jalmerex.ruregions;

import java.util.Comparator;

class GrowthPercentComparator implements Comparator {

  		final StatPageFragment owner;

        GrowthPercentComparator(StatPageFragment owner) {
        	this.owner = owner;
        }

        @Override
        public int compare(Object o1, Object o2) {
        	ListItem r1 = (ListItem) o1;
        	ListItem r2 = (ListItem) o2;
        	return this.compareByGrowthPercent(r1, r2);
        }


        public int compareByGrowthPercent (ListItem r1, ListItem r2) {
        	Region reg1= (Region)r1;
        	Region reg2= (Region)r2;

        	// reg2 goes first, so order is descending: percents 2 and 4 give Integer.compare(4, 2)
        	// = 1, which places 4 before 2.
        	return Integer.compare(Integer.valueOf(reg2.growthPercent), Integer.valueOf(reg1.growthPercent));
		}

  	}
