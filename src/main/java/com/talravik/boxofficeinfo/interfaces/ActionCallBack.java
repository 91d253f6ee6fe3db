/*
 * Single-method callback that receives an item, its position, an integer action code and a string.
 */
package com.talravik.boxofficeinfo.interfaces;

public interface ActionCallBack {
    void onAction(Object item ,int position,int action,String data);
}
