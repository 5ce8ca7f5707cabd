-- Tables read by the billing.ejb session beans (idempotent); money is DECIMAL so sums compare exactly.

CREATE TABLE IF NOT EXISTS ncb (
  ncb_id INTEGER PRIMARY KEY,
  parent_ncb_id INTEGER,
  ncb_type_id INTEGER,
  name_prefix VARCHAR(50),
  name VARCHAR(100),
  name_last VARCHAR(100),
  name_suffix VARCHAR(50),
  login_name VARCHAR(50) UNIQUE,
  password VARCHAR(100),
  cert VARCHAR(4000),
  active BOOLEAN DEFAULT TRUE NOT NULL,
  one_off BOOLEAN DEFAULT FALSE NOT NULL
);

CREATE TABLE IF NOT EXISTS ncb_role (
  ncb_id INTEGER NOT NULL,
  role VARCHAR(50) NOT NULL
);

CREATE TABLE IF NOT EXISTS ncb_address (
  ncb_id INTEGER NOT NULL,
  address_type_id INTEGER NOT NULL,
  street_line1 VARCHAR(100),
  street_line2 VARCHAR(100),
  street_line3 VARCHAR(100),
  city VARCHAR(100),
  state_prov VARCHAR(100),
  postal_code VARCHAR(20),
  country_code VARCHAR(10),
  phone_number VARCHAR(50),
  fax_number VARCHAR(50),
  email VARCHAR(100),
  PRIMARY KEY (ncb_id, address_type_id)
);

CREATE TABLE IF NOT EXISTS account (
  account_id INTEGER PRIMARY KEY,
  ncb_id INTEGER NOT NULL,
  authorization_card_number VARCHAR(200)
);

CREATE TABLE IF NOT EXISTS order_request (
  order_request_id INTEGER PRIMARY KEY,
  ncb_id INTEGER NOT NULL,
  account_id INTEGER,
  invoice_date DATE,
  start_date TIMESTAMP,
  end_date TIMESTAMP
);

CREATE TABLE IF NOT EXISTS order_request_item (
  order_request_item_id INTEGER PRIMARY KEY,
  order_request_id INTEGER NOT NULL,
  item_id INTEGER NOT NULL,
  quantity INTEGER DEFAULT 1 NOT NULL,
  cost DECIMAL(19, 6) DEFAULT 0 NOT NULL,
  time_stamp TIMESTAMP NOT NULL,
  service_request VARCHAR(1000),
  service_response VARCHAR(1000),
  service_session_id VARCHAR(100),
  customer_on_charge_ref VARCHAR(50),
  delivery_method VARCHAR(50),
  delivery_tracking_ref VARCHAR(50),
  voucher_presented BOOLEAN
);

CREATE TABLE IF NOT EXISTS settlement (
  settlement_id INTEGER PRIMARY KEY,
  order_request_id INTEGER NOT NULL,
  amount DECIMAL(19, 6) NOT NULL,
  currency_code VARCHAR(3),
  time_stamp TIMESTAMP,
  receipt VARCHAR(100),
  signature VARCHAR(100),
  completion_ref VARCHAR(100)
);

CREATE TABLE IF NOT EXISTS brand (
  brand_id INTEGER PRIMARY KEY,
  name VARCHAR(100)
);

CREATE TABLE IF NOT EXISTS settlement_brand (
  settlement_id INTEGER NOT NULL,
  brand_id INTEGER NOT NULL
);

CREATE TABLE IF NOT EXISTS service (
  service_code VARCHAR(50) PRIMARY KEY,
  name VARCHAR(100)
);

CREATE TABLE IF NOT EXISTS item (
  item_id INTEGER PRIMARY KEY,
  service_code VARCHAR(50),
  code VARCHAR(50),
  name VARCHAR(100),
  item_provider_charge DECIMAL(19, 6) DEFAULT 0 NOT NULL,
  active BOOLEAN DEFAULT TRUE NOT NULL
);

CREATE TABLE IF NOT EXISTS rating_item (
  item_id INTEGER NOT NULL,
  rating_id INTEGER NOT NULL
);

CREATE TABLE IF NOT EXISTS system_profile (
  profile_key VARCHAR(50) PRIMARY KEY,
  profile_value INTEGER NOT NULL,
  start_value INTEGER DEFAULT 0 NOT NULL
);

INSERT INTO system_profile (profile_key, profile_value, start_value)
  SELECT 'BuyLineSeqNum', 0, 0 FROM (VALUES (0)) AS one (n)
  WHERE NOT EXISTS (SELECT 1 FROM system_profile WHERE profile_key = 'BuyLineSeqNum');
