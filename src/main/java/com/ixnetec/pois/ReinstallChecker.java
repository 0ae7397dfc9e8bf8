/*
 * Handles an event by storing its ReinstallInfo through the adtools_module's reinstall handler,
 * then posting a check message to the host.
 */
package com.ixnetec.pois;

import android.os.Message;

public class ReinstallChecker extends BaseMessageHandler {

    public ReinstallChecker(AppContext appContext, ModuleController controller) {
        super(appContext,controller);

    }


    @Override
    public void onEvent(MessageEvent event){
        ReinstallInfo reinstallEntity = (ReinstallInfo) event.getData();
        ((AdToolsModule) host.getModule("adtools_module")).getReinstallHandler().saveReinstallInfo(reinstallEntity);
        sendCheckMessage();
    }

    /**
     * Posts an empty Message whose what field is the reinstall-check id.
     */
    public void sendCheckMessage() {
        Message m = new Message();
        m.what = ResourceIds.Strings.msg_receive_reinstall_check_info;
        host.sendMessage(m);
    }
}
