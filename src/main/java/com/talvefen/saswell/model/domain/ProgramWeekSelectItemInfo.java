/*
 * Holds one selectable row of a week list: its title and whether it is checked.
 */
package com.talvefen.saswell.model.domain;

public class ProgramWeekSelectItemInfo {
    public String itemTitle;
    public boolean isChecked;
}
