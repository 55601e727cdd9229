/*
 * Application stylesheet that adds nothing, so TiStylesheet behavior applies unchanged.
 */
package nl.gallerio.luchtpunt;

import org.appcelerator.titanium.TiStylesheet;

public final class ApplicationStylesheet extends TiStylesheet {
}
