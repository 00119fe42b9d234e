/*
 * Lets a fragment pass a Uri, optionally with an extra object, to its host.
 */
package com.zalnoza.app.study.listener;

import android.net.Uri;

/**
 * @Description Fragment 交互事件
 */
public interface OnFragmentInteractionListener {

    void onFragmentInteraction(Uri uri);

    void onFragmentInteraction(Uri uri, Object userObject);

}
