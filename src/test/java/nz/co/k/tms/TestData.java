package nz.co.k.tms;

import java.sql.Connection;
import java.sql.Statement;

import javax.naming.InitialContext;
import javax.sql.DataSource;

import nz.co.k.tms.billing.ejb.TmsSessionBean;

/** Rows for tests, in the data source the session beans read (java:/DefaultDS). */
public class TestData {

	/** The tables of tms-schema.sql that tests fill; system_profile keeps its values. */
	private static final String[] TABLES = {"ncb", "ncb_role", "ncb_address", "account", "order_request",
		"order_request_item", "settlement", "settlement_brand", "brand", "service", "item", "rating_item"};

	/** Empties the tables, then runs the statements. */
	public static void reset(String... statements) throws Exception {
		for (String table : TABLES) {
			execute("DELETE FROM " + table);
		}
		execute(statements);
	}

	public static void execute(String... statements) throws Exception {
		DataSource dataSource = (DataSource) new InitialContext().lookup(TmsSessionBean.DATA_SOURCE_NAME);
		try (Connection connection = dataSource.getConnection(); Statement statement = connection.createStatement()) {
			for (String sql : statements) {
				statement.execute(sql);
			}
		}
	}
}
