/*
 * Adds nothing to BaseView, because the forget-password presenter needs only to close the page and
 * open child pages.
 */
package core.mvp.app.contract.password;

import thermostat.app.core.base.BaseView;

public interface ForgetPasswordView extends BaseView {
}
