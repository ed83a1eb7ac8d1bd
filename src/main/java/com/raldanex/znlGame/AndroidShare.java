package com.raldanex.znlGame;

import android.content.Context;
import android.content.Intent;

/**
 * Shares a message through the system chooser (ACTION_SEND, plain text).
 */
public class AndroidShare {
    private final Context context;
    private final String msg;

    /** The third argument is unused: only the text is shared. */
    public AndroidShare(Context context, String msg, String imgUri) {
        this.context = context;
        this.msg = msg;
    }

    public void show() {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, msg);
        // A null title leaves the chooser its default heading.
        context.startActivity(Intent.createChooser(send, null));
    }
}
