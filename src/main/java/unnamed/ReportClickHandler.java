package unnamed;

import android.view.View;

import com.melvaria.ffm2.models.ChatReportData;

/**
 * Click on a name in a reported message. Kind 0 opens the team of the user who made the report,
 * any other kind the team of the reported user.
 */
public final class ReportClickHandler implements View.OnClickListener {
    public final MultiTypeAdapter adapter;
    public final ChatReportData report;
    public final byte kind;

    public ReportClickHandler(MultiTypeAdapter adapter, ChatReportData report, byte kind) {
        this.adapter = adapter;
        this.report = report;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ReportedMessagesView reportsView = (ReportedMessagesView) this.adapter.owner;
        switch (this.kind) {
            case 0:
                ChatFragment.openUserTeam(reportsView.activity, this.report.reportedById);
                return;
            default:
                ChatFragment.openUserTeam(reportsView.activity, this.report.userId);
                return;
        }
    }
}
