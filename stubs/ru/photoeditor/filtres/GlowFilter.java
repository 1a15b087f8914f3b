// Replaces the outside image library's glow filter, which no registry serves; the work is
// handed on to com.jhlabs.image.GlowFilter with its default settings.
package ru.photoeditor.filtres;

public class GlowFilter extends PixelFilter {
	public GlowFilter() {
		super(new com.jhlabs.image.GlowFilter());
	}
}
