/*
 * Holds a store's ratings in three areas (description, service and delivery), each as four
 * strings: a score, a rate, a title and an arrow value. All twelve are text and read-only, so any
 * numeric comparison needs parsing first.
 */
package net.selrozo.b2b2c.android.bean;

public class EvaluateStoreVo {
    private String deliveryEvalArrow;
    private String deliveryEvalRate;
    private String deliveryEvalTitle;
    private String desEvalArrow;
    private String desEvalRate;
    private String desEvalTitle;
    private String serviceEvalArrow;
    private String serviceEvalRate;
    private String serviceEvalTitle;
    /**
     * Nothing here ties a store*Eval score to its rate, title and arrow fields, so keep each
     * group's names in step when editing.
     */
    private String storeDeliveryEval;
    private String storeDesEval;
    private String storeServiceEval;
    public String getDeliveryEvalArrow() { return deliveryEvalArrow; }
    public String getDeliveryEvalRate() { return deliveryEvalRate; }
    public String getDeliveryEvalTitle() { return deliveryEvalTitle; }
    public String getDesEvalArrow() { return desEvalArrow; }
    public String getDesEvalRate() { return desEvalRate; }
    public String getDesEvalTitle() { return desEvalTitle; }
    public String getServiceEvalArrow() { return serviceEvalArrow; }
    public String getServiceEvalRate() { return serviceEvalRate; }
    public String getServiceEvalTitle() { return serviceEvalTitle; }
    public String getStoreDeliveryEval() { return storeDeliveryEval; }
    public String getStoreDesEval() { return storeDesEval; }
    public String getStoreServiceEval() { return storeServiceEval; }
}
