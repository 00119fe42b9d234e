/*
 * Shows a two-level catalog of root and item nodes, sending each to its own provider through a
 * private type code. It also holds a lastPosition value, which callers read and write through its
 * getter and setter.
 */
package com.zalnoza.component.function.study.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.zalnoza.component.function.study.adapter.node.catalog.CatalogItemNode;
import com.zalnoza.component.function.study.adapter.node.catalog.CatalogItemNodeProvider;
import com.zalnoza.component.function.study.adapter.node.catalog.CatalogRootNode;
import com.zalnoza.component.function.study.adapter.node.catalog.CatalogRootNodeProvider;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class VideoCatalogAdapter extends BaseNodeAdapter {

    private static final int ITEM_TYPE_ROOT = 1;
    private static final int ITEM_TYPE_ITEM = 2;

    /**
     * Starts at -1, which is outside any valid adapter position, and changes only when a caller
     * uses the setter.
     */
    private int lastPosition = -1;
    public VideoCatalogAdapter(){
        addNodeProvider(new CatalogRootNodeProvider());
        addNodeProvider(new CatalogItemNodeProvider());
    }

    @Override
    protected int getItemType(@NotNull List<? extends BaseNode> data, int position) {
        // Roots are checked first, then items. A node of neither class gets -1.
        final BaseNode baseNode = data.get(position);
        if (baseNode instanceof CatalogRootNode){
            return ITEM_TYPE_ROOT;
        }else if(baseNode instanceof CatalogItemNode){
            return ITEM_TYPE_ITEM;
        }

        return -1;
    }

    public int getLastPosition() {
        return lastPosition;
    }

    public void setLastPosition(int lastPosition) {
        this.lastPosition = lastPosition;
    }
}
