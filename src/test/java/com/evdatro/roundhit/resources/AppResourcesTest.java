/*
 * Checks under Robolectric that four ids from this package's R resolve, through the application's
 * Resources, to names in the com.facebook.samples.ads.debugsettings resource package. They cover
 * two drawables, one xml and one color.
 */
package com.evdatro.roundhit.resources;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppResourcesTest {

    @Test
    public void handWrittenIdsNameTheAppResources() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        // getResourceName gives package:type/entry, so R.drawable.app_icon must read
        // com.facebook.samples.ads.debugsettings:drawable/app_icon.
        String app = "com.facebook.samples.ads.debugsettings:";
        assertEquals(app + "drawable/app_icon", resources.getResourceName(R.drawable.app_icon));
        assertEquals(app + "drawable/ic_launcher_foreground",
                resources.getResourceName(R.drawable.ic_launcher_foreground));
        assertEquals(app + "xml/network_security_config",
                resources.getResourceName(R.xml.network_security_config));
        assertEquals(app + "color/ic_launcher_background",
                resources.getResourceName(R.color.ic_launcher_background));
    }
}
