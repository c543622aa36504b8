/*
 * Sorts region items by population, largest first; every item must be a Region whose population
 * text parses as an integer.
 */
package com.jalmerex.ruregions;

import java.util.Comparator;

	class PopulationComparator implements Comparator {

  		final StatPageFragment owner;

        PopulationComparator(StatPageFragment owner) {
        	this.owner = owner;
        }

        @Override
        public int compare(Object o1, Object o2) {
        	ListItem r1 = (ListItem) o1;
        	ListItem r2 = (ListItem) o2;
        	return this.compareByPopulation(r1, r2);
        }


        public int compareByPopulation (ListItem r1, ListItem r2) {
        	Region reg1= (Region)r1;
        	Region reg2= (Region)r2;

        	// Swapping the operands reverses the order: populations 100 and 300 give
        	// Integer.compare(300, 100) = 1, so 300 is placed first.
        	return Integer.compare(Integer.valueOf(reg2.population), Integer.valueOf(reg1.population));
		}

  	}
