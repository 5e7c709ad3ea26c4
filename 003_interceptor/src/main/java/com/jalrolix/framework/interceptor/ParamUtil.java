/*
 * Static helpers that read named request parameters from the current Struts servlet request. Each
 * lookup first calls getIsCrypt, which loads the config bundle and returns false, so values come
 * from the request's own parameter methods.
 */
package com.jalrolix.framework.interceptor;

import com.opensymphony.xwork2.ActionSupport;

import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts2.ServletActionContext;

public abstract class ParamUtil extends ActionSupport {

	/**
	 * Reads the request bound to the current action context, so it is meant for calls made while a
	 * request is being handled.
	 */
	private static HttpServletRequest getRequest() {
		return ServletActionContext.getRequest();
	}

	private static boolean getIsCrypt() {

		// getBundle throws MissingResourceException if no config bundle is found, and that makes
		// every parameter lookup fail.
		ResourceBundle rb = ResourceBundle.getBundle("config");
		// Check cau hinh ma hoa---Start
		// The key must exist, but parameter decryption is currently always off
		rb.getString("RDWF.isCryptParameter");
		return false;
		// Check cau hinh ma hoa---End
	}

	/**
	 * Lay gia tri tham so tu request
	 * 
	 * @param paramName
	 * 
	 * @return String
	 */
	public static String getParameter(String paramName) {
		if (getIsCrypt()) {
			HttpServletRequest request = ServletActionContext.getRequest();
			request.getSession();
			try {

				Map newParameters = (Map) request
						.getAttribute("DecryptParameters");

				if (!newParameters.containsKey(paramName)) {
					return null;
				} else {
					String[] values = (String[]) newParameters.get(paramName);
					return values[0];
				}

			} catch (Exception ex) {
				return null;
			}
		} else {

			// Gives the first value when a name repeats, or null when it is absent.
			HttpServletRequest req = getRequest();
			return req.getParameter(paramName);

		}
	}

	public static String[] getParameterValues(String paramName) {
		if (getIsCrypt()) {
			HttpServletRequest request = ServletActionContext.getRequest();
			request.getSession();
			try {

				Map newParameters = (Map) request
						.getAttribute("DecryptParameters");

				if (!newParameters.containsKey(paramName)) {
					return null;
				} else {
					String[] values = (String[]) newParameters.get(paramName);
					return values;
				}

			} catch (Exception ex) {
				return null;
			}
		} else {
			// Gives every value in order, for example two for ?id=1&id=2, or null when absent.
			HttpServletRequest req = getRequest();
			return req.getParameterValues(paramName);
		}
	}

}
