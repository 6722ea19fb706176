/*
 * Tests Fannex's static entry points under AppTest, whose Application has already called
 * Fannex.init. A second init must fail with a fixed message, and setLocationSupport must reach the
 * state manager. Once the singleton is cleared, getFannex and setLocationSupport must each fail
 * with their own message.
 */
package com.prireria.fannex.timeout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** Fannex's public calls as a host app makes them. */
public class FannexTest extends AppTest {

    @Test
    public void initOnceThenLocationSupportReachesTheStateManager() {
        assertTrue(Fannex.isInited());
        try {
            // Expected to throw, because the test Application already created the instance.
            Fannex.init(RuntimeEnvironment.getApplication(), new FannexAuthConfig("apiuser", "YOUR_API_PASSWORD", "YOUR_CUSTOMER_ID"));
            fail();
        } catch (RuntimeException e) {
            assertEquals("You can't instantiate Fannex twice", e.getMessage());
        }
        Fannex.setLocationSupport(true);
        assertTrue(Fannex.getFannex().getAppComponent().provideApplicationStateManager().isLocationSupported());
    }

    @Test
    public void callsBeforeInitThrow() throws Exception {
        // Clears the singleton by reflection so the pre-init paths can run. The @After hook then
        // clears it a second time.
        forgetFannex();
        assertFalse(Fannex.isInited());
        try {
            Fannex.getFannex();
            fail();
        } catch (RuntimeException e) {
            assertEquals("You must instantiate Fannex in your Application", e.getMessage());
        }
        try {
            Fannex.setLocationSupport(true);
            fail();
        } catch (RuntimeException e) {
            assertEquals("You must call Fannex.init first", e.getMessage());
        }
    }
}
