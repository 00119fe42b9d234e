// Stand-in for the Polyv live-class SDK (businesssdk.sub.gif.GifEditText): the chat input (an EditText; the SDK's animated emoji are not drawn).
package com.easefun.polyv.businesssdk.sub.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class GifEditText extends EditText {
    public GifEditText(Context context) {
        super(context);
    }

    public GifEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
