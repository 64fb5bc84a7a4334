// Stand-in for the ARouter router library: a routed service that handles a route itself.
package com.yy.mobile.android.arouter.facade.service;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

public interface BusinessService {
    void init(Context context);

    void run(Uri uri, Context context, Bundle bundle);
}
