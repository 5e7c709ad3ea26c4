/*
 * Checks that, with parameter encryption on, ParamUtil takes values from the map stored in the
 * session under DecryptParameters. A single-value lookup gives the first element. The tests also
 * check that ParamUtil does not fall back to the plain request parameters.
 */
package com.jalrolix.framework.interceptor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.opensymphony.xwork2.ActionContext;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

// The test "config" bundle sets RDWF.isCryptParameter=true.
public class ParamUtilTest {

    private final MockHttpServletRequest request = new MockHttpServletRequest();

    @Before
    public void bindRequest() {
        // The raw parameter differs from the session values, so each test can tell which source
        // was read.
        request.addParameter("note", "plain");
        ActionContext.of(new HashMap<>()).withServletRequest(request).bind();
    }

    @After
    public void clearContext() {
        ActionContext.clear();
    }

    @Test
    public void readsTheSessionMap() {
        Map<String, Object> decrypted = new HashMap<>();
        decrypted.put("note", new String[] {"milk", "bread"});
        request.getSession().setAttribute("DecryptParameters", decrypted);

        assertEquals("milk", ParamUtil.getParameter("note"));
        assertArrayEquals(new String[] {"milk", "bread"}, ParamUtil.getParameterValues("note"));
        assertNull(ParamUtil.getParameter("other"));
        assertNull(ParamUtil.getParameterValues("other"));
    }

    @Test
    public void noSessionMapGivesNull() {
        // The request still carries note=plain, yet both lookups must return null while the
        // session holds no decrypted map.
        assertNull(ParamUtil.getParameter("note"));
        assertNull(ParamUtil.getParameterValues("note"));
    }
}
