/*
 * Checks that ParamUtil here reads straight from the bound servlet request. A single lookup gives
 * the first value, the array lookup gives all values in order, and a missing name gives null.
 */
package com.jalrolix.framework.interceptor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.opensymphony.xwork2.ActionContext;

import java.util.HashMap;

import org.junit.After;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class ParamUtilTest {

	@After
	public void clearContext() {
		// ActionContext is bound to the thread, so clearing it keeps this request out of later
		// tests.
		ActionContext.clear();
	}

	@Test
	public void readsTheRequest() {
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.addParameter("note", "milk", "bread");
		ActionContext.of(new HashMap<>()).withServletRequest(request).bind();

		assertEquals("milk", ParamUtil.getParameter("note"));
		assertArrayEquals(new String[] {"milk", "bread"}, ParamUtil.getParameterValues("note"));
		assertNull(ParamUtil.getParameter("other"));
		assertNull(ParamUtil.getParameterValues("other"));
	}
}
