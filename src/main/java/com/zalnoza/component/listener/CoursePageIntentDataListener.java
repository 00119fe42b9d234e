package com.zalnoza.component.listener;

/**
 * Callback for choosing a catalog resource by its item position and child item position.
 */
public interface CoursePageIntentDataListener {

    void chooseCatalogResource(int itemPosition, int childItemPosition);

}
