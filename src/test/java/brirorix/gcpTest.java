/*
 * Runs Gateway.main on the stubs credentials file; any thrown exception fails the test.
 */
package brirorix;

import com.apigee.flow.execution.Gateway;
import org.junit.Test;

public class gcpTest {

    @Test
    public void storesAccessToken() throws Exception {
        Gateway.main(new String[] {"stubs/credentials.json"});
    }
}
