/*
 * Runs save and list as real requests and checks the rendered pages, including that one over-long
 * note rolls back the whole request.
 */
package com.jalrolix.example;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.apache.struts2.junit.StrutsJUnit4TestCase;
import org.junit.Test;

public class NoteActionTest extends StrutsJUnit4TestCase<NoteAction> {

    private String request(String uri, String... notes) throws Exception {
        // Resetting the mock objects makes each call a new request without the earlier parameters.
        initServletMockObjects();
        if (notes.length > 0) {
            request.addParameter("note", notes);
        }
        return executeAction(uri);
    }

    @Test
    public void savedNotesAreListedAndAFailedCommitStoresNone() throws Exception {
        assertTrue(request("/save.action", "milk", "bread").contains("<li>bread</li>"));
        assertFalse(request("/save.action").contains("Error"));

        // The second value exceeds the 20-character column, so the commit fails, and eggs, saved
        // in the same transaction, is lost too.
        String error = request("/save.action", "eggs", "a note of over twenty characters");
        assertTrue(error.contains("The changes could not be saved."));
        assertFalse(error.contains("Exception"));

        String list = request("/list.action");
        assertTrue(list.contains("<li>milk</li><li>bread</li>"));
        assertFalse(list.contains("eggs"));
    }
}
