// Replaces the outside image library's diffuse filter, which no registry serves; the work is
// handed on to com.jhlabs.image.DiffuseFilter with its default settings.
package ru.photoeditor.filtres;

public class DiffuseFilter extends PixelFilter {
	public DiffuseFilter() {
		super(new com.jhlabs.image.DiffuseFilter());
	}
}
