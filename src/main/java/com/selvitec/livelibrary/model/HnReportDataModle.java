/*
 * Gson model of a report-reasons answer: d holds a list of report entries, each with its text and
 * a checked flag.
 */
package com.selvitec.livelibrary.model;

import com.hn.library.http.BaseResponseModel;
import java.util.List;

/** Gson answer of the live API ({c,m,d} envelope); members as the screens read them. */
public class HnReportDataModle extends BaseResponseModel {
    private DBean d;
    public DBean getD() { return d; }

    public static class DBean implements java.io.Serializable {
        private List<ReportBean> report;
        public List<ReportBean> getReport() { return report; }

        public static class ReportBean implements java.io.Serializable {
            private String content;
            public String getContent() { return content; }
            /**
             * Unlike the other fields, checked has a setter, so a screen can mark the chosen
             * entries on the parsed objects.
             */
            private boolean checked;
            public boolean isChecked() { return checked; }
            public void setChecked(boolean checked) { this.checked = checked; }
        }
    }
}
