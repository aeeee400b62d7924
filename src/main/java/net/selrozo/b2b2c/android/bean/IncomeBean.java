/*
 * Bundles three income views for a member: an IncomeRecord with running totals, a TodayReport and
 * a MonthReport, each reached through a getter and setter on the outer bean. Money amounts are
 * BigDecimal and fan counts are int, so unset amounts read null while unset counts read 0. The
 * three nested classes are non-static inner classes, so creating one in Java code needs an
 * IncomeBean instance, as in bean.new TodayReport(). No method adds up or checks the amounts; any
 * total shown is whatever value was stored.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;

public class IncomeBean {

    /**
     * Each of the three sections is null until set, so callers must check it before reading nested
     * values.
     */
    private IncomeRecord incomeRecord;
    private TodayReport todayReport;
    private MonthReport monthReport;

    /**
     * Returns the stored reference, not a copy; BigDecimal values inside are immutable, but the
     * record's setters still change what every holder of this reference sees.
     */
    public IncomeRecord getIncomeRecord() {
        return incomeRecord;
    }

    public void setIncomeRecord(IncomeRecord incomeRecord) {
        this.incomeRecord = incomeRecord;
    }

    public TodayReport getTodayReport() {
        return todayReport;
    }

    public void setTodayReport(TodayReport todayReport) {
        // The setter replaces the whole section, and passing null clears it.
        this.todayReport = todayReport;
    }

    public MonthReport getMonthReport() {
        return monthReport;
    }

    public void setMonthReport(MonthReport monthReport) {
        this.monthReport = monthReport;
    }

    /**
     * 收入记录
     */
    public class IncomeRecord {
        /**
         * 累计总收入
         */
        private BigDecimal totalIncome;
        /**
         * 今日收入
         */
        private BigDecimal todayIncome;
        /**
         * 已提现收入
         */
        private BigDecimal alreadyPresentedAmount;
        /**
         * 待结算收入
         */
        private BigDecimal unsettledAmount;

        /**
         * totalIncome here is the running total; TodayReport keeps its own totalIncome field, and
         * no code links the two.
         */
        public BigDecimal getTotalIncome() {
            return totalIncome;
        }

        public void setTotalIncome(BigDecimal totalIncome) {
            this.totalIncome = totalIncome;
        }

        /**
         * Like every amount here, this returns null when nothing was set, so arithmetic such as
         * todayIncome.add(x) needs a null check first.
         */
        public BigDecimal getTodayIncome() {
            return todayIncome;
        }

        public void setTodayIncome(BigDecimal todayIncome) {
            this.todayIncome = todayIncome;
        }

        /**
         * alreadyPresentedAmount and unsettledAmount are stored independently; nothing subtracts
         * either one from totalIncome.
         */
        public BigDecimal getAlreadyPresentedAmount() {
            return alreadyPresentedAmount;
        }

        public void setAlreadyPresentedAmount(BigDecimal alreadyPresentedAmount) {
            this.alreadyPresentedAmount = alreadyPresentedAmount;
        }

        public BigDecimal getUnsettledAmount() {
            return unsettledAmount;
        }

        public void setUnsettledAmount(BigDecimal unsettledAmount) {
            this.unsettledAmount = unsettledAmount;
        }
    }

    /**
     * 当天报表
     */
    public class TodayReport {
        /**
         * 团队一号首单收益
         */
        private BigDecimal firstOrderIncome;
        /**
         * 累计总收益
         */
        private BigDecimal totalIncome;
        /**
         * 今日总收益
         */
        private BigDecimal todayIncome;
        /**
         * 合伙人直推
         */
        private BigDecimal directPushIncome;
        /**
         * 一级合伙人收益
         */
        private BigDecimal firstLevelIncome;
        /**
         * 二级合伙人收益
         */
        private BigDecimal secondLevelIncome;
        /**
         * 团队号经理收益
         */
        private BigDecimal teamIncome;
        /**
         * 一级合伙人粉丝
         */
        private int firstLevelFan;
        /**
         * 二级合伙人粉丝
         */
        private int secondLevelFan;
        /**
         * 团队号经理粉丝
         */
        private int teamFan;

        /**
         * firstOrderIncome appears in both TodayReport and MonthReport with the same type, and
         * each report holds its own value.
         */
        public BigDecimal getFirstOrderIncome() {
            return firstOrderIncome;
        }

        public void setFirstOrderIncome(BigDecimal firstOrderIncome) {
            this.firstOrderIncome = firstOrderIncome;
        }

        public BigDecimal getTotalIncome() {
            return totalIncome;
        }

        public void setTotalIncome(BigDecimal totalIncome) {
            this.totalIncome = totalIncome;
        }

        /**
         * TodayReport has both totalIncome and todayIncome, whereas MonthReport replaces the two
         * with a single monthIncome.
         */
        public BigDecimal getTodayIncome() {
            return todayIncome;
        }

        public void setTodayIncome(BigDecimal todayIncome) {
            this.todayIncome = todayIncome;
        }

        /**
         * directPushIncome, the two level incomes and teamIncome have the same names in
         * MonthReport, so code that fills one report can mirror the other field by field.
         */
        public BigDecimal getDirectPushIncome() {
            return directPushIncome;
        }

        public void setDirectPushIncome(BigDecimal directPushIncome) {
            this.directPushIncome = directPushIncome;
        }

        public BigDecimal getFirstLevelIncome() {
            return firstLevelIncome;
        }

        public void setFirstLevelIncome(BigDecimal firstLevelIncome) {
            this.firstLevelIncome = firstLevelIncome;
        }

        public BigDecimal getSecondLevelIncome() {
            return secondLevelIncome;
        }

        public void setSecondLevelIncome(BigDecimal secondLevelIncome) {
            this.secondLevelIncome = secondLevelIncome;
        }

        public BigDecimal getTeamIncome() {
            return teamIncome;
        }

        public void setTeamIncome(BigDecimal teamIncome) {
            this.teamIncome = teamIncome;
        }

        /**
         * The three fan counts are ints and read 0 when unset, unlike the BigDecimal incomes,
         * which read null; a zero here does not tell an unset count from a real zero.
         */
        public int getFirstLevelFan() {
            return firstLevelFan;
        }

        public void setFirstLevelFan(int firstLevelFan) {
            this.firstLevelFan = firstLevelFan;
        }

        public int getSecondLevelFan() {
            return secondLevelFan;
        }

        public void setSecondLevelFan(int secondLevelFan) {
            this.secondLevelFan = secondLevelFan;
        }

        public int getTeamFan() {
            return teamFan;
        }

        public void setTeamFan(int teamFan) {
            this.teamFan = teamFan;
        }
    }

    /**
     * 月度报表
     */
    public class MonthReport {
        /**
         * 团队一号首单收益
         */
        private BigDecimal firstOrderIncome;
        /**
         * 月度总收益
         */
        private BigDecimal monthIncome;
        /**
         * 合伙人直推
         */
        private BigDecimal directPushIncome;
        /**
         * 一级合伙人收益
         */
        private BigDecimal firstLevelIncome;
        /**
         * 二级合伙人收益
         */
        private BigDecimal secondLevelIncome;
        /**
         * 团队号经理收益
         */
        private BigDecimal teamIncome;
        /**
         * 一级合伙人粉丝
         */
        private int firstLevelFan;
        /**
         * 二级合伙人粉丝
         */
        private int secondLevelFan;
        /**
         * 团队号经理粉丝
         */
        private int teamFan;

        public BigDecimal getFirstOrderIncome() {
            return firstOrderIncome;
        }

        public void setFirstOrderIncome(BigDecimal firstOrderIncome) {
            this.firstOrderIncome = firstOrderIncome;
        }

        /**
         * monthIncome is the only total in MonthReport; this class has no running total or today
         * figure.
         */
        public BigDecimal getMonthIncome() {
            return monthIncome;
        }

        public void setMonthIncome(BigDecimal monthIncome) {
            this.monthIncome = monthIncome;
        }

        public BigDecimal getDirectPushIncome() {
            return directPushIncome;
        }

        public void setDirectPushIncome(BigDecimal directPushIncome) {
            this.directPushIncome = directPushIncome;
        }

        /**
         * Returns the stored BigDecimal; compare amounts with compareTo, since equals also checks
         * scale and treats 1.0 and 1.00 as different.
         */
        public BigDecimal getFirstLevelIncome() {
            return firstLevelIncome;
        }

        public void setFirstLevelIncome(BigDecimal firstLevelIncome) {
            this.firstLevelIncome = firstLevelIncome;
        }

        public BigDecimal getSecondLevelIncome() {
            return secondLevelIncome;
        }

        public void setSecondLevelIncome(BigDecimal secondLevelIncome) {
            this.secondLevelIncome = secondLevelIncome;
        }

        public BigDecimal getTeamIncome() {
            return teamIncome;
        }

        public void setTeamIncome(BigDecimal teamIncome) {
            this.teamIncome = teamIncome;
        }

        public int getFirstLevelFan() {
            return firstLevelFan;
        }

        public void setFirstLevelFan(int firstLevelFan) {
            this.firstLevelFan = firstLevelFan;
        }

        public int getSecondLevelFan() {
            return secondLevelFan;
        }

        public void setSecondLevelFan(int secondLevelFan) {
            this.secondLevelFan = secondLevelFan;
        }

        /**
         * This is the same kind of int count as TodayReport.teamFan, and the two reports keep
         * separate values.
         */
        public int getTeamFan() {
            return teamFan;
        }

        public void setTeamFan(int teamFan) {
            this.teamFan = teamFan;
        }
    }
}
