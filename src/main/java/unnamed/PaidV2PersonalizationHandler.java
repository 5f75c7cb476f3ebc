/*
 * Reads "enabled" from the params and stores it as the personalization setting only when it is
 * "true" or "false" in any case; any other value, or a missing one, changes nothing. An
 * IOException is logged as a warning rather than thrown.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

public final class PaidV2PersonalizationHandler implements EventHandler{

	@Override
	public final void handle(Object target, Map params) {
		EventContext context = (EventContext)target;

	      try {
	         String enabled = (String)params.get("enabled");
	         if (StringUtils.equalsIgnoreCase("true", enabled) || StringUtils.equalsIgnoreCase("false", enabled)) {
	            Settings settings = Settings.of(context.getContext());
	            // parseBoolean ignores case, so "TRUE" stores true.
	            settings.setPersonalizationEnabled(Boolean.parseBoolean(enabled));
	         }
	      } catch (IOException e) {
	         Logger.get().warn(e, "DefaultGmsgHandlers.SetPaidv2PersonalizationEnabled");
	      }

	}
	
	}
