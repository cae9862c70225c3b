package com.k.letter.my_interface;

/**
 * Choices of the mood filter dialog.
 */
public interface FilterMoodClickListener {

    void onFilterMoodAllClick();

    void onFilterMoodPositiveClick();

    void onFilterMoodNegativeClick();

    void onFilterMoodUnknownClick();

    void onFilterMoodCancelClick();

}
