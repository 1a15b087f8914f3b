// Replaces the outside image library's emboss filter, which no registry serves; the work is
// handed on to com.jhlabs.image.EmbossFilter with its default settings.
package ru.photoeditor.filtres;

public class EmbossFilter extends PixelFilter {
	public EmbossFilter() {
		super(new com.jhlabs.image.EmbossFilter());
	}
}
