/*
 * Builds a two-column form with a label and a text field for each plain attribute of an element
 * and shows it in an OK/Cancel dialog. On OK it writes each field's text back to its attribute
 * between the controller's start and end of a change, so listeners hear of the edit once.
 */
package org.dranovex.xe;

import java.awt.GridLayout;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.dranovex.xe.base.controller.YqXEController;
import org.dranovex.xe.xpdl.XMLComplexElement;
import org.dranovex.xe.xpdl.XMLElement;

/**
 * Edits the attributes of an XPDL element in a modal dialog.
 */
public class XPDLElementEditor {

	/** One labelled text field per attribute; OK writes them back in one change. */
	public void editXPDLElement(XMLElement element) {
		JPanel panel = new JPanel(new GridLayout(0, 2));
		Map<XMLElement, JTextField> fields = new LinkedHashMap<>();
		// A non-complex element gets an empty form; OK still ends a change and selects it.
		if (element instanceof XMLComplexElement) {
			for (XMLElement attribute : ((XMLComplexElement) element).toElements()) {
				// The exact class check skips subclasses such as collections and nested complex
				// elements, so only single-valued attributes get a field.
				if (attribute.getClass() == XMLElement.class) {
					JTextField field = new JTextField(attribute.toValue(), 20);
					field.setName(attribute.toName());
					panel.add(new JLabel(attribute.toName()));
					panel.add(field);
					fields.put(attribute, field);
				}
			}
		}
		if (JOptionPane.showConfirmDialog(null, panel, element.toName(), JOptionPane.OK_CANCEL_OPTION,
				JOptionPane.PLAIN_MESSAGE) == JOptionPane.OK_OPTION) {
			YqXEController controller = YqXEManager.getInstance().getYqXEController();
			controller.startUndouableChange();
			fields.forEach((attribute, field) -> attribute.setValue(field.getText()));
			// The element itself, not its attributes, is passed, so the edited element becomes the
			// selection.
			controller.endUndouableChange(List.of(element));
		}
	}
}
