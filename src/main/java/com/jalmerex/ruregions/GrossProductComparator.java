/*
 * Sorts region items by gross product, largest first; each item must be a Region, and its
 * grossProduct must convert through Integer.valueOf.
 */
package com.jalmerex.ruregions;

import java.util.Comparator;

class GrossProductComparator implements Comparator {

  		final StatPageFragment owner;

        GrossProductComparator(StatPageFragment owner) {
        	this.owner = owner;
        }

        @Override
        public int compare(Object o1, Object o2) {
        	ListItem r1 = (ListItem) o1;
        	ListItem r2 = (ListItem) o2;
        	return this.compareByGrossProduct(r1, r2);
        }


        public int compareByGrossProduct (ListItem r1, ListItem r2) {
        	Region reg1= (Region)r1;
        	Region reg2= (Region)r2;

        	// reg2 is passed first to reverse the order: values 5 and 9 give Integer.compare(9, 5)
        	// = 1, which puts 9 ahead.
        	return Integer.compare(Integer.valueOf(reg2.grossProduct), Integer.valueOf(reg1.grossProduct));
		}

  	}
