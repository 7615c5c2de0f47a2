/*
 * Keeps one eagerly built manager whose controller, object factory and element editor are made
 * once and handed out from it, so every caller shares the same selection, listeners and Id
 * counter.
 */
package org.dranovex.xe;

import org.dranovex.xe.base.controller.YqXEController;
import org.dranovex.xe.base.xpdlobjectfactory.XPDLObjectFactory;

/**
 * Holds the editor's one controller, object factory and element editor.
 */
public class YqXEManager {

	/**
	 * Built when the class loads, before any caller asks.
	 */
	private static final YqXEManager INSTANCE = new YqXEManager();

	private final YqXEController yqXEController = new YqXEController();
	private final XPDLObjectFactory xpdlObjectFactory = new XPDLObjectFactory();
	private final XPDLElementEditor xpdlElementEditor = new XPDLElementEditor();

	public static YqXEManager getInstance() {
		return INSTANCE;
	}

	public YqXEController getYqXEController() {
		return yqXEController;
	}

	public XPDLObjectFactory getXPDLObjectFactory() {
		return xpdlObjectFactory;
	}

	public XPDLElementEditor getXPDLElementEditor() {
		return xpdlElementEditor;
	}
}
