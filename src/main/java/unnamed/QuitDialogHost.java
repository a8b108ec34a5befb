package unnamed;

/** The HTML-mode panel whose activity a QuitDialogListener ends. */
final class QuitDialogHost {
	final HtmlPanel panel;

	QuitDialogHost(HtmlPanel panel) {
		this.panel = panel;
	}
}
