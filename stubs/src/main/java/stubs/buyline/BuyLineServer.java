/*
 * Stand-in for the BuyLine card-settlement service (an outside system, not rebuilt here), which
 * nz.co.k.tms.billing.settlement.buyline.BuyLineMessageSender talks to over a socket.
 * One request line in, one response line out, then the connection is closed. Responses are built with the
 * project's own response classes' toString() and BuyLineHelper framing.
 * It approves A, C, P, R and V, echoing the ops id and sequence number; it answers E with the last purchase it
 * approved for that ops id, and T and L with acquirer and currency totals (net value = purchases - refunds) of the
 * purchases and refunds it approved for that ops id, L also listing them. Anything else gets no answer.
 * Run: main [port]; without a port it listens on BuyLineServerPort from /config/application/tms.properties.
 */
package stubs.buyline;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import nz.co.k.tms.billing.settlement.buyline.BuyLineAcquirerTotalResponse;
import nz.co.k.tms.billing.settlement.buyline.BuyLineAuthorizationResponse;
import nz.co.k.tms.billing.settlement.buyline.BuyLineCompletionResponse;
import nz.co.k.tms.billing.settlement.buyline.BuyLineCurrencyTotalResponse;
import nz.co.k.tms.billing.settlement.buyline.BuyLineEnquiryResponse;
import nz.co.k.tms.billing.settlement.buyline.BuyLineHelper;
import nz.co.k.tms.billing.settlement.buyline.BuyLineListingDetailResponse;
import nz.co.k.tms.billing.settlement.buyline.BuyLinePurchaseResponse;
import nz.co.k.tms.billing.settlement.buyline.BuyLineRefundResponse;
import nz.co.k.tms.billing.settlement.buyline.BuyLineVoidResponse;
import nz.co.k.tms.exception.TmsParseException;
import nz.co.k.tms.utility.TmsPropertyHelper;

public class BuyLineServer {

	private static final String ACQUIRER = "BUYLINE";

	private final ServerSocket serverSocket;

	// approved purchases and refunds: {type, ops, seq, amount, card, currency}
	private final List<String[]> approved = new ArrayList<String[]>();

	private int approvalNumber = 0;

	public BuyLineServer(int port) throws IOException {
		serverSocket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
		Thread acceptThread = new Thread(new Runnable() {
			public void run() {
				serve();
			}
		}, "BuyLineServer-" + port);
		acceptThread.setDaemon(true);
		acceptThread.start();
	}

	public void stop() throws IOException {
		serverSocket.close();
	}

	private void serve() {
		while (!serverSocket.isClosed()) {
			try {
				Socket socket = serverSocket.accept();
				try {
					BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
					String response = answer(in.readLine());
					if (response != null) {
						new PrintWriter(socket.getOutputStream(), true).println(response);
					}
				} finally {
					socket.close();
				}
			} catch (IOException ioex) {
				if (!serverSocket.isClosed()) {
					System.err.println("BuyLineServer: " + ioex);
				}
			} catch (TmsParseException | RuntimeException ex) {
				System.err.println("BuyLineServer: " + ex);
			}
		}
	}

	/** the response line for one request line, or null for no answer */
	synchronized String answer(String request) throws TmsParseException {
		String data = BuyLineHelper.removeBuyLineControlInfo(request);
		System.out.println("BuyLineServer received :" + data + ":");
		if (data == null) {
			return null;
		}
		// request fields keep their empty places: type~ops~seq~...
		String[] fields = data.split("~", -1);
		Integer ops = Integer.valueOf(fields[1]);
		Integer seq = Integer.valueOf(fields[2]);
		String type = fields[0];
		String response = null;
		if (type.equals("A")) {
			response = new BuyLineAuthorizationResponse(ops, seq, "OK", nextApprovalNumber()).toString();
		} else if (type.equals("C")) {
			response = new BuyLineCompletionResponse(ops, seq, "OK", "APPROVED").toString();
		} else if (type.equals("V")) {
			response = new BuyLineVoidResponse(ops, seq, "OK", "APPROVED").toString();
		} else if (type.equals("P") || type.equals("R")) {
			// P: type~ops~seq~~amount~card~expiry~currency, R: type~ops~seq~password~amount~card~expiry~currency
			approved.add(new String[] {type, fields[1], fields[2], fields[4], fields[5], fields[7]});
			response = type.equals("P")
				? new BuyLinePurchaseResponse(ops, seq, "OK", nextApprovalNumber()).toString()
				: new BuyLineRefundResponse(ops, seq, "OK", nextApprovalNumber()).toString();
		} else if (type.equals("E")) {
			String[] purchase = null;
			for (String[] t : approved) {
				if (t[0].equals("P") && Integer.valueOf(t[1]).equals(ops)) {
					purchase = t;
				}
			}
			if (purchase != null) {
				response = new BuyLineEnquiryResponse(ops, seq, "OK", Integer.valueOf(purchase[3]),
					Long.valueOf(purchase[4]), "00", Integer.valueOf(purchase[5])).toString();
			}
		} else if (type.equals("T") || type.equals("L")) {
			response = totals(ops, seq, type.equals("L"));
		}
		System.out.println("BuyLineServer answered :" + response + ":");
		return response;
	}

	/** acquirer and currency total records per currency, for L each approved transaction as well */
	private String totals(Integer ops, Integer settlementNumber, boolean listing) throws TmsParseException {
		// currency -> {purchase count, purchase value, refund count, refund value}
		TreeMap<Integer, int[]> byCurrency = new TreeMap<Integer, int[]>();
		StringBuffer response = new StringBuffer();
		for (String[] t : approved) {
			if (!Integer.valueOf(t[1]).equals(ops)) {
				continue;
			}
			Integer currency = Integer.valueOf(t[5]);
			int[] sums = byCurrency.get(currency);
			if (sums == null) {
				sums = new int[4];
				byCurrency.put(currency, sums);
			}
			int offset = t[0].equals("P") ? 0 : 2;
			sums[offset] += 1;
			sums[offset + 1] += Integer.parseInt(t[3]);
			if (listing) {
				response.append(new BuyLineListingDetailResponse(ops, settlementNumber, "00", Integer.valueOf(t[3]),
					Long.valueOf(t[4]), t[2], currency).toString());
			}
		}
		for (Integer currency : byCurrency.keySet()) {
			int[] sums = byCurrency.get(currency);
			response.append(new BuyLineAcquirerTotalResponse(ops, settlementNumber, "00", ACQUIRER,
				Integer.valueOf(sums[0]), Integer.valueOf(sums[1]), Integer.valueOf(sums[2]), Integer.valueOf(sums[3]),
				currency).toString());
			response.append(new BuyLineCurrencyTotalResponse(ops, settlementNumber, "00", Integer.valueOf(1),
				Integer.valueOf(sums[0] + sums[2]), Integer.valueOf(sums[1] - sums[3]), currency).toString());
		}
		return response.toString();
	}

	private String nextApprovalNumber() {
		approvalNumber = approvalNumber % 999999 + 1;
		return String.valueOf(approvalNumber);
	}

	public static void main(String[] args) throws Exception {
		int port;
		if (args.length > 0) {
			port = Integer.parseInt(args[0]);
		} else {
			TmsPropertyHelper tmsProperties = new TmsPropertyHelper();
			tmsProperties.load();
			port = tmsProperties.BuyLineServerPort;
		}
		new BuyLineServer(port);
		System.out.println("BuyLineServer listening on 127.0.0.1:" + port);
		Thread.currentThread().join();
	}
}
