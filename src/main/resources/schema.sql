-- Tables of the program, with the columns that the controllers read.
CREATE TABLE IF NOT EXISTS exercices (
    name VARCHAR(100),
    duration INT,
    price FLOAT,
    label VARCHAR(255),
    image VARCHAR(255),
    rate DOUBLE,
    level VARCHAR(20),
    Cat_id INT
);

CREATE TABLE IF NOT EXISTS package (
    pkg_id INT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(100),
    detail VARCHAR(255),
    picture VARCHAR(255),
    price FLOAT
);
