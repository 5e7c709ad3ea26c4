/*
 * Returns request parameters to Struts code, taken either from the current servlet request or,
 * when the "config" bundle's RDWF.isCryptParameter value is exactly "true", from a Map of String
 * arrays held in the session under "DecryptParameters". The flag is read again on every call. In
 * the session mode, that map must already be in the session.
 */
package com.jalrolix.framework.interceptor;

import com.opensymphony.xwork2.ActionSupport;

import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.struts2.ServletActionContext;

public abstract class ParamUtil extends ActionSupport {

    private static HttpServletRequest getRequest() {

        return ServletActionContext.getRequest();
    }

    private static boolean getIsCrypt() {
        String isCrypt;

        ResourceBundle rb = ResourceBundle.getBundle("config");

        // A missing key throws MissingResourceException. Any value other than exactly "true", such
        // as "TRUE", selects the plain request path.
        isCrypt = rb.getString("RDWF.isCryptParameter");

        if ("true".equals(isCrypt)) {
            return true;
        } else {
            return false;
        }
    }

    public static String getParameter(String paramName) {
        if (getIsCrypt()) {
            HttpServletRequest request = ServletActionContext.getRequest();
            HttpSession httpSession = request.getSession();
            // A missing session map, a value that is not a String[], or an empty array makes this
            // throw, and each of those cases returns null.
            try {

                Map<String, Object> newParameters = (Map<String, Object>) httpSession.getAttribute("DecryptParameters");
                if (!newParameters.containsKey(paramName)) {
                    return null;
                }
                String Values[] = (String[]) newParameters.get(paramName);

                // Only the first value is returned, as with the servlet getParameter.
                return Values[0];
            } catch (Exception ex) {
                return null;
            }
        } else {
            HttpServletRequest req = getRequest();
            return req.getParameter(paramName);
        }
    }

    public static String[] getParameterValues(String paramName) {
        if (getIsCrypt()) {
            HttpServletRequest request = ServletActionContext.getRequest();
            HttpSession httpSession = request.getSession();
            try {

                Map<String, Object> newParameters = (Map<String, Object>) httpSession.getAttribute("DecryptParameters");
                if (!newParameters.containsKey(paramName)) {
                    return null;
                }
                String Values[] = (String[]) newParameters.get(paramName);

                return Values;
            } catch (Exception ex) {
                return null;
            }

        } else {
            HttpServletRequest req = getRequest();
            return req.getParameterValues(paramName);
        }

    }
}
