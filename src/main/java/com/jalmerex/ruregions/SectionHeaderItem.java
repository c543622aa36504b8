/*
 * A list item for a section header row. It carries only a title, and its flags (section true,
 * entry false) make the list adapters draw it with the header layout.
 */
package com.jalmerex.ruregions;

public class SectionHeaderItem implements ListItem {

        private final String title;
        
        
        public SectionHeaderItem(String title) {
                this.title = title;
        }

        public String getTitle() {
                return title;
        }
        
        @Override
        public boolean isSection() {
                return true;
        }

        @Override
        public boolean isEntry() {
                return false;
        }
        
}
